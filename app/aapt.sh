#!/usr/bin/env bash
# Runs Debian's aapt over the app's res/ and the AARs' res/, giving the resource apk that Robolectric
# loads and R.java. This aapt writes every R into one file, so R.java is written once and copied
# under each package that the code or a library reads R from.
set -eu
main=$1 libs=$2 target=$3 framework=$4
gen="$target/aapt-gen" out="$target/generated-sources/r"
rm -rf "$gen" "$out"; mkdir -p "$gen" "$out"
res_args=(-S "$main/res")
while read -r d; do res_args+=(-S "$d"); done < "$libs/aar-res-dirs.txt"
packages=$(sort -u "$libs/aar-packages.txt" | tr '\n' ':')
aapt package -f --auto-add-overlay -M "$main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "${packages%:}"
r=$(find "$gen" -name R.java | head -1)
for pkg in fm.lvxing.tejia com.baidu.lib fm.lvxing.model fm.lvxing.haowan fm.lvxing $(sort -u "$libs/aar-packages.txt"); do
  dir="$out/${pkg//.//}"; mkdir -p "$dir"
  sed "s/^package [^;]*;/package $pkg;/" "$r" > "$dir/R.java"
done
