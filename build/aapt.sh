#!/usr/bin/env bash
# Build step run by the pom (exec-maven-plugin, generate-sources): Maven puts no AAR on a class path,
# so this unpacks each AAR that maven-dependency-plugin copied into target/aar (classes.jar and
# libs/*.jar into target/classes), then runs Debian's aapt over the app's res, the stand-ins' res and
# the AARs' res to write R.java (target/generated-sources/r) and target/resources.ap_, and writes
# Robolectric's test_config.properties so that tests load those resources and the manifest.
# Its argument is the build directory (default target/).
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
t="${1:-$base/target}"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/aar-x"
# --extra-packages: each AAR's package gets its own R.
packages=""
res=()
for aar in "$t"/aar/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$t/aar-x/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$t/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"; done
    touch "$dir/.done"
  fi
  pkg="$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  packages="${packages:+$packages:}$pkg"
  # androidx res repeats the support library's attributes, and aapt refuses the clash.
  if [ -d "$dir/res" ] && [[ "$name" != androidx.* ]]; then res+=(-S "$dir/res"); fi
done
stubs=()
[ -d "$base/stubs/res" ] && stubs=(-S "$base/stubs/res")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${stubs[@]}" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$packages" -F "$t/resources.ap_"
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lannevan.soft.beautycattechnician
PROPS
