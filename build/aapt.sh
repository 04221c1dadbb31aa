#!/bin/bash
# Puts every unpacked AAR's classes on the class path (the video player's mapped to androidx by Jetify.java) and runs
# Debian's aapt over the app's and the AARs' res/: it writes com.aiguok.lmjnr.R (and each AAR's R), the resource APK
# and Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=() PKGS=()
for f in "$T"/aar/*.aar; do
  aar=${f%.aar}
  [ -d "$aar" ] || unzip -q "$f" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -q -o "$aar/classes.jar" -d "$T/classes" -x 'META-INF/*'
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' {} +
    RES+=(-S "$aar/res")
    PKGS+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
java -cp "$T/asm/*" build/Jetify.java "$T"/classes/cn/jzvd/{JZUtils,JZVideoPlayer}.class
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -A src/main/assets --auto-add-overlay --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.aiguok.lmjnr
P
