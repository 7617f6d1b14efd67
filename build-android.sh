#!/bin/bash
# Run by Maven (generate-sources) in target/: unpacks the AARs onto the class paths, makes R and the
# resources apk with Debian's aapt, tells Robolectric where they are and compiles native-lib.
# $1 is the JDK home, for the JNI headers.
set -e
base=$(cd .. && pwd)
mkdir -p classes test-classes/com/android/tools generated-sources/r native work
for scope in main test; do
    dest=classes; [ $scope = test ] && dest=test-classes
    for a in aars/$scope/*.aar; do
        [ -e "$a" ] || continue
        d=aar/$scope/$(basename "$a" .aar)
        mkdir -p "$d" && unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $dest
        done
    done
done

res=() packages=()
for d in aar/main/*; do
    [ -d "$d/res" ] || continue
    res+=(-S "$d/res")
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
    -A "$base/src/main/assets" -J generated-sources/r -F resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.alnonex.princesslearntodraw
EOF

gcc -shared -fPIC -I"$1/include" -I"$1/include/linux" "$base/stubs/native-lib/native-lib.c" -o native/libnative-lib.so
