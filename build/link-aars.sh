#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes into target/classes) and links the resources
# with Debian's aapt: R for the app's packages and every AAR that has resources, and the
# linked resource package that Robolectric reads (target/syrovio.ap_).
# Called by exec-maven-plugin in generate-sources with the files of AAR paths.
set -euo pipefail
cd "$(dirname "$0")/.."
main=$1   # the AARs of the compile scope
list=$2   # all of them, the tests' too
out=target/aar
gen=target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" target/classes
res=(-S src/main/res)
pkgs=com.syrovio
for aar in $(tr ':' '\n' < "$list" | grep '\.aar$' | sort -u); do
  d=$out/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  # an AAR of the test scope only goes to the tests' class path
  dest=target/classes
  grep -qF "$aar" "$main" || dest=target/test-classes
  mkdir -p "$dest"
  if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" -d "$dest" || [ $? -eq 11 ]; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs=$pkgs:$pkg
  fi
done
mkdir -p src/main/res src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F target/syrovio.ap_ --extra-packages "$pkgs"
