#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar-files, puts their classes in the class
# output, and makes R for the app and for each library's package, with the resource package
# that Robolectric reads. aapt refuses the assets' Arabic file names, so jar adds them to it.
set -euo pipefail
cd "$(dirname "$0")/.."
res=(-S src/main/res)
pkgs=()
for kind in main test; do
  out=target/classes; [ "$kind" = test ] && out=target/test-classes
  mkdir -p "$out"
  for aar in target/aar-files/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=target/aar/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$OLDPWD/$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && (cd "$out" && jar xf "$OLDPWD/$j")
    done
    rm -rf "$out/META-INF"
    [ "$kind" = main ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
(cd src/main && jar uMf "$OLDPWD/target/resources.ap_" assets)
