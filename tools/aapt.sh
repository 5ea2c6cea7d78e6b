#!/usr/bin/env bash
# Unzips the AARs that Maven copied (target/aars/main, target/aars/test) onto the class paths and links the
# app's resources with theirs into R.java and target/resources.ap_ (the resource apk Robolectric loads).
set -e
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
RES=""
PKGS=""
for a in $T/aars/test/*.aar; do
  name=$(basename "$a" .aar)
  d=$T/aar/$name
  out=$T/test-classes
  main=false
  if [ -e "$T/aars/main/$name.aar" ]; then out=$T/classes; main=true; fi
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -e "$j" ]; then unzip -qo "$j" -d $out -x 'META-INF/*'; fi
  done
  if $main; then
    if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" -S src/main/res $RES \
  --extra-packages "${PKGS#:}" -J $T/generated-sources/r -F $T/resources.ap_
