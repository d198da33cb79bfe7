#!/usr/bin/env bash
# Unpacks the aar dependencies onto the classpath and runs aapt once: in.telnovex.R, the libraries'
# R classes and the resources apk that Robolectric reads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aars $T/generated-sources/aapt
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/aapt $T/android

main=$(cat $T/aars-main.txt)
test=$(cat $T/aars-test.txt)
res_dirs=()
packages=()
n=0
unpack() { # aar, classes folder
    n=$((n + 1))
    local dir=$T/aars/$n
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    if [ "$2" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}
IFS=':' read -ra MAIN <<< "$main"
for aar in "${MAIN[@]}"; do [ -n "$aar" ] && unpack "$aar" $T/classes; done
IFS=':' read -ra TEST <<< "$test"
for aar in "${TEST[@]}"; do
    [ -n "$aar" ] && [[ ":$main:" != *":$aar:"* ]] && unpack "$aar" $T/test-classes
done

extra=$(IFS=':'; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    -S src/main/res "${res_dirs[@]}" -A src/main/assets \
    --extra-packages "$extra" -J $T/generated-sources/aapt -F $T/android/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=in.telnovex
PROPS
