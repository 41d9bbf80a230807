#!/usr/bin/env bash
# Unpacks each copied AAR into target/aar/<name>/ (res/ for aapt) and merges every classes.jar
# (and the jars under libs/) into target/android-libs-classes.jar.
set -eu
target=$1
rm -rf "$target/aar" "$target/merged"
mkdir -p "$target/aar" "$target/merged"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$target/aar/$name"
  for jar in "$target/aar/$name/classes.jar" "$target/aar/$name"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$target/merged" -x 'META-INF/*' || [ $? -eq 11 ]; }
  done
done
rm -f "$target/android-libs-classes.jar"
(cd "$target/merged" && jar cf "$target/android-libs-classes.jar" .)
# the res folders that aapt overlays, one -S each
: > "$target/aar-res-dirs.txt"
for d in "$target"/aar/*/res; do [ -d "$d" ] && echo "$d" >> "$target/aar-res-dirs.txt"; done
# the packages whose R the libraries read
: > "$target/aar-packages.txt"
for m in "$target"/aar/*/AndroidManifest.xml; do
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1 >> "$target/aar-packages.txt"
done
