#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs listed in target/aars.txt,
# puts their classes into target/classes for javac and Robolectric, and runs Debian's aapt over
# src/main/res and the libraries' res, making R classes and the resource apk Robolectric loads.
set -euo pipefail
target=$1
work=$target/aars
rm -rf "$work"
mkdir -p "$work" "$target/classes" "$target/generated-sources/r"
res=()
packages=()
for aar in $(tr ':' '\n' < "$target/aars.txt"); do
    dir=$work/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
        # aapt refuses <id name="x"/> where an item is expected.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id /<item type="id" /g; s#</id>#</item>#g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
