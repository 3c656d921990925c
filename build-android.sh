#!/usr/bin/env bash
# Android build step, run by Maven in generate-sources (see pom.xml):
# puts the classes of the Support Library AARs on the class paths, makes the bundled database
# from its SQL script, runs Debian's aapt for the R classes and the resource package, and writes
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/assets" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"

first=() middle=() last=() pkgs=()
for scope in compile test; do
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  for aar in "$T/aars/$scope"/*.aar; do
    d="$T/aar/$(basename "$aar" .aar)"
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      # (exit code 11: the jar holds nothing but META-INF)
      [ -f "$jar" ] && { unzip -qqo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
    done
    if [ -s "$d/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
      case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # a library's resources come before those of the libraries it depends on
      case "$aar" in
        *design-*|*appcompat-v7-*) first+=(-S "$d/res") ;;
        *support-compat-*) last+=(-S "$d/res") ;;
        *) middle+=(-S "$d/res") ;;
      esac
    fi
  done
done

cp -r src/main/assets/. "$T/assets/"
sqlite3 "$T/assets/aldua4.0.db" < src/main/db/aldua4.0.sql

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  "${first[@]}" "${middle[@]}" "${last[@]}" -A "$T/assets" -I "$FW" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/app.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.app.cobweb.aldua
EOF
