/*
 * Plain holder of one major row, field for field the major table that MajorDao reads and writes;
 * being Serializable, it can travel whole in a Bundle or Intent extra.
 */
package com.ixrotra.tool154.entitys;

import java.io.Serializable;

/**
 * A major; type is the department that teaches it.
 */
public class MajorEntity implements Serializable {
    /**
     * 0 until MajorDao.insert or getMajorsByType sets the row id; AUTOINCREMENT ids start at 1.
     */
    private long id;
    private String name;
    /**
     * The department name, matched exactly by getMajorsByType.
     */
    private String type;
    /**
     * This and the next two are free text, stored as TEXT and null if never set.
     */
    private String careerDevelopment;
    private String specializedCharacteristic;
    private String trainingObjective;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCareerDevelopment() {
        return careerDevelopment;
    }

    public void setCareerDevelopment(String careerDevelopment) {
        this.careerDevelopment = careerDevelopment;
    }

    public String getSpecializedCharacteristic() {
        return specializedCharacteristic;
    }

    public void setSpecializedCharacteristic(String specializedCharacteristic) {
        this.specializedCharacteristic = specializedCharacteristic;
    }

    public String getTrainingObjective() {
        return trainingObjective;
    }

    public void setTrainingObjective(String trainingObjective) {
        this.trainingObjective = trainingObjective;
    }
}
