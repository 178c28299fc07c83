#!/usr/bin/env bash
# Puts each AAR's classes on the class path and links the app's resources with aapt
# (R classes for the sources, and the resource package Robolectric reads).
set -euo pipefail
target=${1:-target}
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/android" "$target/generated-sources/r" "$target/aar-x"
res_args=(-S "$base/src/main/res")
packages=(com.selvevik.messanger.sns com.message.ads com.selvevik.screenlocklibrary)
for scope in main test; do
  out="$target/classes"; [ "$scope" = test ] && out="$target/test-aar-classes"
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar-x/$(basename "$aar" .aar)"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d "$out" -x "META-INF/*"
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qqo "$jar" -d "$out" -x "META-INF/*"; done
    if [ "$scope" = main ]; then
      [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
      if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done
mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" -A "$base/src/main/assets" \
  -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  --output-text-symbols "$target/android" \
  -F "$target/android/resources.ap_"
