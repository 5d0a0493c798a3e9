#!/usr/bin/env bash
# Build step that Maven runs in generate-sources (see pom.xml):
# 1. unpacks the AARs that dependency:copy left in target/aar and puts their classes on the class path
#    (target/classes), since Maven puts no AAR on a class path; an AAR newer than its unpacked copy (a version
#    changed in pom.xml) is unpacked again;
# 2. makes R for the app and for every library package, and the resource package Robolectric loads,
#    with Debian's aapt against framework-res.apk;
# 3. copies the sources that compile (all of src/main/java and stubs but those in build/excluded.txt) to
#    target/app-src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/robolectric/com/android/tools $T/generated-sources/r
res_args=()
pkgs=()
for aar in $T/aar/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
        done
        if [ -d "$dir/res" ]; then
            # aapt v1 (framework API 29) knows neither <id name=".."/> tags nor the newer attributes
            # android:lStar and android:windowSplashScreen*.
            find "$dir/res" -name '*.xml' -exec perl -0pi -e '
                s#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
                s#\s*android:lStar="[^"]*"##g;
                s#<attr name="android:lStar"\s*/>##g;
                s#<item name="android:(lStar|windowSplashScreen\w*)">.*?</item>##gs' {} +
        fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/robolectric/app.ap_ \
    --extra-packages "$extra"

# core reads R.styleable.ColorStateListItem_android_lStar: let it read the library's own lStar.
find $T/generated-sources/r -name R.java -exec perl -pi -e \
    's#(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)#$1 public static final int ColorStateListItem_android_lStar = $2;#' {} +

cat > $T/robolectric/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/robolectric/app.ap_
android_custom_package=br.com.zenteria.h6list
PROPS

top=$PWD
rm -rf $T/app-src
mkdir -p $T/app-src
for root in src/main/java stubs; do
    [ -d $root ] || continue
    (cd $root && find . -type f | sed "s#^\./#$root/#" | { grep -vxF -f "$top/build/excluded.txt" || true; } \
        | sed "s#^$root/##" | tar -cf - -T -) | tar -xf - -C $T/app-src
done
