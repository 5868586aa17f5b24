#!/usr/bin/env bash
# Unpacks every AAR in $1/aars: classes.jar and libs/*.jar into $1/classes, res into $1/aar-res/<name>/res
# (with what aapt v1 rejects mended), the package of each library with resources into $1/aar-packages.txt.
set -euo pipefail
out=$1
mkdir -p "$out/classes" "$out/aar-res"
: > "$out/aar-packages.txt"
tmp=$(mktemp -d)
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$tmp/x" && mkdir -p "$tmp/x" && unzip -q -o "$aar" -d "$tmp/x"
  for jar in "$tmp"/x/classes.jar "$tmp"/x/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' 'module-info.class'
  done
  # Kotlin needs the modules' metadata for top-level extension functions.
  [ -f "$tmp/x/classes.jar" ] && unzip -q -o "$tmp/x/classes.jar" 'META-INF/*.kotlin_module' -d "$out/classes" 2>/dev/null || true
  # Only a library with resources has an R class of its own.
  [ -s "$tmp/x/R.txt" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/x/AndroidManifest.xml" | head -1 >> "$out/aar-packages.txt"
  if [ -d "$tmp/x/res" ] && [ -n "$(ls -A "$tmp/x/res")" ]; then
    rm -rf "$out/aar-res/$name" && mkdir -p "$out/aar-res/$name" && cp -r "$tmp/x/res" "$out/aar-res/$name/res"
  fi
done
rm -rf "$tmp"
res="$out/aar-res"
# aapt v1 (API 29): ids as items, no format on android: attrs in styleables, forward @id refs, no attrs it does not know.
find "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]*)">\s*</id>#<item type="id" name="\1"/>#g' \
  -e '/<attr[^>]*name="android:/ s# format="[^"]*"##' \
  -e '/name="android:lStar"/d' -e 's#\s*android:lStar="[^"]*"##g'
find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E \
  -e 's#"@id/#"@+id/#g' -e 's#\s*android:lStar="[^"]*"##g'
# Qualifiers newer than API 29's aapt knows are dropped with their folders.
find "$res" -maxdepth 2 -type d -regex '.*-v3[0-9]+.*' -exec rm -rf {} +
sort -u -o "$out/aar-packages.txt" "$out/aar-packages.txt"
mkdir -p "$out/test-aar-classes"
for aar in "$out"/test-aars/*.aar; do
  unzip -q -o -p "$aar" classes.jar > "$out/test.jar" && unzip -q -o "$out/test.jar" -d "$out/test-aar-classes" -x 'META-INF/*'
done
rm -f "$out/test.jar"
(cd "$out/test-aar-classes" && jar cf ../test-aars.jar .)
