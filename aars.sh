# Puts the AARs' classes on the class path and links all resources with aapt.
set -e
t=target
mkdir -p $t/aar $t/classes/com/android/tools $t/generated-sources/r
for a in $t/dependency/*.aar; do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $t/classes; done
  case $d in */androidx.core.core-1.0.0 | */androidx.coordinatorlayout.coordinatorlayout-1.0.0) ;; *) [ ! -d $d/res ] || res="$res -S $d/res" ;; esac
done
pk=$(grep -rhoaE '(androidx?|com)/[a-z0-9_/]*/R\$' $t/classes | sed 's#/R\$##;s#/#.#g' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res --extra-packages $pk \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/res.apk
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lanbelio.nepalilifehacks\n' \
  $PWD/$t/res.apk $PWD/src/main/AndroidManifest.xml >$t/classes/com/android/tools/test_config.properties
