#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars, puts their classes in target/classes and links
# the app's resources with theirs through Debian's aapt: R classes and target/resources.ap_.
set -e
cd "$(dirname "$0")"
out=target
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r"
res=""
packages=""
for aar in "$out"/aars/*.aar; do
    dir="$out/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$out/classes"
    fi
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects two forms that aapt2 writes.
        for values in "$dir"/res/values*/*.xml; do
            [ -f "$values" ] || continue
            sed -i -e 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
                -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' "$values"
        done
        res="$res -S $dir/res"
    fi
    if [ -s "$dir/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
    -F "$out/resources.ap_" --extra-packages "${packages#:}"
