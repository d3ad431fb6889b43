#!/bin/bash
# Prepares the build: the sources minus the files that README.md lists as still out of the build,
# the AARs' classes and resources, and R from Debian's aapt.
set -e
t=target; mkdir -p $t/aar-classes $t/generated-sources/r
# 1. Sources: src/main/java without the files listed under "## Files still out of the build" (paths under
#    src/main/java), and src/main/java + stubs without those under "## New files waiting" (paths from the root).
rm -rf $t/src $t/stubs; cp -a src/main/java $t/src; mkdir -p $t/stubs; [ -d stubs ] && cp -a stubs/. $t/stubs/
sed -n '/^## Files still out of the build/,/^## [^F]/p' README.md | sed -n 's/^- `\([^`]*\)`.*/\1/p' | while read -r f; do
  rm -f "$t/src/$f"
done
sed -n '/^## New files waiting/,/^## [^N]/p' README.md | sed -n 's/^- `\([^`]*\)`.*/\1/p' | sed 's#^src/main/java/#src/#' | while read -r f; do
  rm -f "$t/$f"
done
# 2. AARs: classes into target/aar-classes, res to aapt (each unpacked once).
S=(-S src/main/res); P=()
for a in $t/aar/*.aar; do
  d=${a%.aar}
  if [ ! -f $d/.unpacked2 ]; then
    rm -rf $d; mkdir -p $d; unzip -qo $a classes.jar 'libs/*' AndroidManifest.xml 'res/*' -d $d 2>/dev/null || true
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/aar-classes -x 'META-INF/*' >/dev/null 2>&1
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar 'META-INF/*.kotlin_module' -d $t/aar-classes >/dev/null 2>&1 || true
    for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/aar-classes -x 'META-INF/*' >/dev/null 2>&1; done
    if [ -d $d/res ]; then
      # aapt 1 knows API 29: drop newer framework attributes and rewrite the <id/> tag.
      find $d/res -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
        -e '/android:lStar/d' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' -e 's/\(<dimen [^>]*>[0-9.]*\)%</\1dp</' {} +
      find $d/res -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
      rm -rf $d/res/*-v3[0-9] $d/res/*-v3[0-9]-* 2>/dev/null || true
    fi
    touch $d/.unpacked2
  fi
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then S+=(-S $d/res); P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)); fi
done
P+=(com.tellarex.umaxfoa)  # the onboarding library's code reads the app's resources as com.tellarex.umaxfoa.R
# Every build starts from the AARs' classes alone, so no class of a file now left out stays behind.
rm -rf $t/classes $t/test-classes; cp -a $t/aar-classes $t/classes
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r ${extra:+--extra-packages $extra} -F $t/resources.ap_
python3 build/fix_r.py $t/generated-sources/r
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.milerio.animal.aimix
android_resource_assets=$PWD/src/main/assets
P
