#!/usr/bin/env bash
# aar.sh AAR_DIR OUT_DIR: unpacks classes.jar and libs/*.jar of every AAR in AAR_DIR into the class folder OUT_DIR.
set -euo pipefail
aars=$1 out=$2
mkdir -p "$out"
stamp=$(ls "$aars")
[ "$(cat "$out/.aars" 2>/dev/null)" = "$stamp" ] && exit 0
tmp=$(mktemp -d)
for a in "$aars"/*.aar; do
  [ -e "$a" ] || continue
  d=$tmp/$(basename "$a" .aar)
  mkdir -p "$d" && (cd "$d" && jar xf "$a")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$j" ] && (cd "$out" && jar xf "$j")
  done
done
rm -rf "$out/META-INF/MANIFEST.MF" "$tmp"
echo "$stamp" > "$out/.aars"
