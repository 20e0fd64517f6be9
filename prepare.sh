#!/bin/bash
# Build step run by Maven at initialize: stages the sources, unpacks each AAR's classes into target/classes,
# and links all resources with aapt into R classes and one resource APK that Robolectric reads.
set -e
T=$PWD/target
mkdir -p $T/classes $T/generated-sources/r
# The build reads target/src: src/main/java less the files named in excluded-sources.txt.
rm -rf $T/src && cp -r src/main/java $T/src
grep -v '^#' excluded-sources.txt 2>/dev/null | while read -r f; do [ -n "$f" ] && rm -rf "$T/src/$f"; done
args=(); pkgs=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $T/classes
  # Kotlin finds a library's top-level functions (viewModels, coil's load...) through its module file
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $T/classes; done
  [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"( */)?>(</id>)?#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  # attributes newer than the framework-res.apk that aapt links against
  [ -d "$d/res" ] && grep -rlE 'android:lStar' "$d/res" | xargs -r sed -i -E -e 's#<attr name="android:lStar"/>##g' -e 's# android:lStar="[^"]*"##g'
  [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# Data-binding layouts (<layout> wrapper, root tagged layout/<name>_0) are unwrapped as the data-binding
# compiler would before aapt sees them: the <layout> element and any <data> block go, the tag stays.
rm -rf $T/res && cp -r src/main/res $T/res
grep -rl '^<layout' $T/res/layout* 2>/dev/null | xargs -r perl -0pi -e 's#<layout((?:\s+xmlns:\w+="[^"]*")*)\s*>\s*(?:<data>.*?</data>\s*)?<([\w.]+)#<$2$1#s; s#\s*</layout>\s*$#\n#s'
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S $T/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "com.braberio.watermelon.control:com.sydalix.hm_cloud:com.privilin.hmcp:${pkgs[*]}")"
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_custom_package=com.zenbetro.jiuyiyunyou\n' "$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
if [ -d src/main/assets ]; then (cd src/main && zip -qr $T/resources.ap_ assets); fi
# The stand-in of the native library geelevel_sdk (com.media.atkit.AtKit loads it): plain C over JNI, built
# for this machine; surefire puts target/native on java.library.path.
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
[ -f "$jh/include/jni.h" ] || jh=/usr/lib/jvm/default-java
mkdir -p $T/native
gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" stubs/native/geelevel_sdk.c -o $T/native/libgeelevel_sdk.so
# The framework-res.apk above predates android:lStar, so the fix-up dropped it from ColorStateListItem;
# library code still reads that index: it names the library's own lStar attribute, which stays.
find $T/generated-sources/r -name R.java -exec sed -i -E 's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
