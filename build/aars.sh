#!/bin/bash
# Puts the AARs' classes on the class path and runs Debian's aapt over the app's and the AARs'
# resources: R sources for the app and the libraries, and the resource APK that Robolectric reads.
set -e
T="$1"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar-res"
RES=(-S src/main/res)
for aar in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    out="$T/classes"
    if [[ "$aar" == */test/* ]]; then
        [ -e "$T/aars/main/$name.aar" ] && continue
        out="$T/test-classes"
    fi
    dir="$T/aar-res/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
    done
    if [[ "$aar" == */main/* && -d "$dir/res" && -n "$(ls -A "$dir/res")" ]]; then
        RES+=(-S "$dir/res")
    fi
done
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" \
    --extra-packages androidx.appcompat:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.leanback:com.airbnb.lottie:androidx.media:androidx.recyclerview \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
