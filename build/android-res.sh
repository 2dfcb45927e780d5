#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources):
#  - unpacks the AARs that Maven copied to target/aar-files, and puts their classes on the class path
#    (target/classes);
#  - builds the asset database from its SQL text;
#  - runs Debian's aapt v1 twice on src/main/res plus the libraries' res: the first pass lists what exists,
#    public_xml.py then pins every type's ids to the committed src/main/r-ids/R.java, and the second pass
#    writes target/resources.ap_ (the package Robolectric loads) and the R classes of the app and of every
#    library package.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi

stamp=$t/resources.ap_
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/AndroidManifest.xml" "$base/src/main/res" "$base/src/main/assets" \
        "$base/src/main/sql" "$base/src/main/r-ids" "$base/build" "$t/aar-files" -newer "$stamp" 2>/dev/null | head -1)" ]; then
    echo "android-res: up to date"
    exit 0
fi

# 1. AARs: unzip, their classes onto the class path.
rm -rf "$t/aars" && mkdir -p "$t/aars" "$t/classes"
for a in "$t"/aar-files/*.aar; do
    d=$t/aars/$(basename "$a" .aar)
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"
    done
done

# 2. The asset database, from its SQL text.
rm -rf "$t/aapt" && mkdir -p "$t/aapt/assets/databases"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/aapt/assets/"
python3 "$base/build/make_db.py" "$base/src/main/sql" "$t/aapt/assets/databases/PrayerTimesforKurdistan.db"

# 3. Library res, filtered for aapt v1; material first (the first -S after the app's wins).
aapt dump resources "$fw" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' | cut -d/ -f2 | sort -u > "$t/aapt/fw_attrs.txt"
libres=()
for d in "$t"/aars/material-*/res "$t"/aars/*/res; do
    [ -d "$d" ] && [ -n "$(ls -A "$d")" ] && libres+=("$d")
done
python3 "$base/build/filter_res.py" "$t/aapt/fw_attrs.txt" "$t/aapt/libres" "${libres[@]}"
overlays=()
seen=" "
for d in "${libres[@]}"; do
    n=$(basename "$(dirname "$d")")
    case "$seen" in *" $n "*) continue ;; esac
    seen="$seen$n "
    overlays+=(-S "$t/aapt/libres/$n/res")
done
pkgs=$(for m in "$t"/aars/*/AndroidManifest.xml; do grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2; done \
       | grep -vx prinefen.katakanibangbokurdistan | sort -u | paste -sd: -)

# 4. The app's res first; pass 1 lists what exists, then the committed ids are pinned.
cp -r "$base/src/main/res" "$t/aapt/app-res"
common=(package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$fw"
        -S "$t/aapt/app-res" "${overlays[@]}" -A "$t/aapt/assets" --extra-packages "$pkgs")
python3 "$base/build/public_xml.py" "$base/src/main/r-ids/R.java" /dev/null "$t/aapt/app-res/values" "$t/aapt/app-res/values" >/dev/null
rm -f "$t/aapt/app-res/values/zz_gen_public.xml"
aapt "${common[@]}" -F "$t/aapt/pass1.ap_"
aapt dump resources "$t/aapt/pass1.ap_" > "$t/aapt/pass1.txt"
python3 "$base/build/public_xml.py" "$base/src/main/r-ids/R.java" "$t/aapt/pass1.txt" "$t/aapt/app-res/values" "$t/aapt/app-res/values"

# 5. Pass 2: the resource package and the R classes (non-final, like the committed R).
rm -rf "$t/generated-sources/aapt" && mkdir -p "$t/generated-sources/aapt"
aapt "${common[@]}" --non-constant-id -F "$t/resources.ap_.tmp" -J "$t/generated-sources/aapt"
# core's ColorStateListItem_android_lStar (an API-31 attr) was filtered out; point it at the app-namespace lStar.
sed -i -E 's/^( *)public static (final )?int ColorStateListItem_lStar *= *([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/' \
    "$t/generated-sources/aapt/androidx/core/R.java"
mv "$t/resources.ap_.tmp" "$t/resources.ap_"
echo "android-res: $(ls "$t/aars" | wc -l) AARs, resources.ap_ written"
