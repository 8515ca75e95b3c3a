#!/usr/bin/env bash
# aapt.sh ROOT TARGET MERGER_CLASSPATH_FILE: unpacks the resources of the app's AARs (TARGET/aar-files), merges the
# manifests, links all resources with Debian's aapt into TARGET/resources.ap_ and R.java files, and writes the
# test_config.properties through which Robolectric finds them.
set -euo pipefail
root=$1 target=$2 cp=$(cat "$3")
fw=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
rm -rf "$aars" "$target/generated-sources/r" && mkdir -p "$aars" "$target/generated-sources/r"
for a in "$target"/aar-files/*.aar; do
  d=$aars/$(basename "$a" .aar); mkdir -p "$d"
  (cd "$d" && jar xf "$a" && rm -rf classes.jar libs jni)
done
# aapt v1 does not know the <id name="x"/> tag that newer AARs carry.
for f in "$aars"/*/res/values*/*.xml; do
  [ -e "$f" ] && sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$f"
done
libs=() res=() pkgs=()
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] && libs+=("$d/AndroidManifest.xml")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
java -cp "$cp" com.android.manifmerger.Merger --main "$root/src/main/AndroidManifest.xml" \
  --libs "$(IFS=:; echo "${libs[*]}")" --placeholder applicationId=com.pelteria --remove-tools-declarations \
  --log WARNING --out "$target/AndroidManifest.xml"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.pelteria$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$target/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -I "$fw" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
cfg=$target/generated-test-resources/robolectric/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_resource_apk=$target/resources.ap_
android_merged_manifest=$target/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.pelteria
CFG
