#!/bin/bash
# Unpacks the AARs that the pom copied to target/aars and target/test-aars (Maven puts no AAR on a
# class path), then makes R and target/resources.ap_ with Debian's aapt. Run by the pom.
set -e
cd "$(dirname "$0")/target"
mkdir -p aar classes test-classes generated-sources/r
res=() pkgs=()
for a in aars/*.aar test-aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  out=classes; [[ $a == test-* ]] && out=test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [[ $a == test-* ]] && continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  [ -d "$d/res" ] || continue
  # aapt v1 does not read the <id name="x"/> shorthand.
  grep -rl '<id name=' "$d/res" | xargs -r sed -i 's|<id name=|<item type="id" name=|g; s|</id>|</item>|g'
  res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -J generated-sources/r -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
