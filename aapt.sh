#!/bin/sh
# Called by the pom in generate-sources: unpacks each aar that copy-dependencies put in <target>/aar,
# puts its classes.jar (and libs/*.jar) into <target>/classes, packs src/main/res with every aar's
# res in one aapt call that writes R for the app, the library and each aar package, and writes the
# test_config.properties through which Robolectric finds the binary resources.
set -e
T="$1"
B=$(cd "$(dirname "$0")" && pwd)
X="$T/aar-x"
R="$T/generated-sources/r"
mkdir -p "$X" "$R" "$T/classes" "$T/test-classes/com/android/tools"
RES=""
PKGS="com.teltavio.library"
for f in "$T"/aar/*.aar; do
    d="$X/$(basename "$f" .aar)"
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        unzip -qo "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
        done
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES="$RES -S $d/res"
    fi
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" $RES \
    --extra-packages "$PKGS" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$R" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.mibevo.answer
END
