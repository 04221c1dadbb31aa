// Maps the old support library names that the video player library's classes use to their androidx.appcompat
// twins, as an Android build's Jetifier does: rewrites each class file given in place.
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

public class Jetify {
    public static void main(String[] classFiles) throws Exception {
        SimpleRemapper androidx = new SimpleRemapper(Map.of(
                "android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity",
                "android/support/v7/app/ActionBar", "androidx/appcompat/app/ActionBar",
                "android/support/v7/view/ContextThemeWrapper", "androidx/appcompat/view/ContextThemeWrapper"));
        for (String classFile : classFiles) {
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(Path.of(classFile))).accept(new ClassRemapper(writer, androidx), 0);
            Files.write(Path.of(classFile), writer.toByteArray());
        }
    }
}
