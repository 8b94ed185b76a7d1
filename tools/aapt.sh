#!/usr/bin/env bash
# 1) unzip each AAR copied by maven-dependency-plugin (target/aars/<scope>/*.aar),
# 2) unzip its classes.jar (+ libs/*.jar) into target/classes (test scope: target/test-classes),
# 3) compile app + AAR resources with aapt (v1), emitting R.java for the app package and for
#    every AAR package that has resources (--extra-packages),
# 4) write Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3; FRAMEWORK=$4
OUT=$TARGET/generated-sources/aapt
mkdir -p "$OUT" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"
args=(-S "$BASE/src/main/res")
pkgs=()
for aar in "$TARGET"/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  d=${aar%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'AndroidManifest.xml' 'R.txt' 'res/*' 2>/dev/null || true
  dest=$TARGET/classes; [ "$scope" = test ] && dest=$TARGET/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 lacks aapt2's <id name="x"/> shorthand: rewrite to <item type="id" name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    # Debian's framework-res.apk is API 29: android:lStar (API 31) is unknown there. A local attr
    # named android_lStar keeps the R field name (ColorStateListItem_android_lStar) that core's code uses.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${args[@]}" \
  -I "$FRAMEWORK" -J "$OUT" -F "$TARGET/resources.ap_" \
  --min-sdk-version 26 \
  --extra-packages "$extra"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
PROPS
echo "aapt.sh: $(ls "$TARGET"/aars/*/*.aar | wc -l) AARs, $(echo "$extra" | tr ':' '\n' | wc -l) R packages"
