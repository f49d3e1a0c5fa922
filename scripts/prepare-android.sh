#!/usr/bin/env bash
# Run by the pom (generate-sources). Maven puts no AAR on a class path and has no Android resource
# step, so this script: unpacks each AAR that the pom copied to target/aars (classes onto the class
# path in target/classes, res into aapt); makes R for the app and each library package with Debian's
# aapt, plus the resources package that Robolectric loads; and copies src/main/java, less the files
# that the pom leaves out, to target/src, which the compilers read.
set -euo pipefail
target="$1"
excluded="${2:-}"
# only: for a developer's partial build (-Donly.sources="dir/or/file ..."), the paths under
# src/main/java and stubs/ to compile and nothing else
only="${3:-}"
root="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aars"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aapt-extra/values"

res_dirs=()
packages=()
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # constraintlayout redeclares android: attributes with a format, which aapt refuses; older
    # AARs declare ids with an <id> tag, which this aapt reads only as <item type="id">
    if [ -f "$dir/res/values/values.xml" ]; then
      sed -i -E -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
        -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item name="\1" type="id"\/>/g' "$dir/res/values/values.xml"
    fi
  fi
  # the project's own classes (compiled later) win over a library's class of the same name
  [ -f "$dir/classes.jar" ] && unzip -q -n "$dir/classes.jar" -d "$target/classes"
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  [ -n "$pkg" ] && packages+=("$pkg")
done

# material's layouts refer forward to two ids
cat > "$target/aapt-extra/values/ids.xml" <<'XML'
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <item name="material_clock_period_am_button" type="id"/>
    <item name="material_timepicker_ok_button" type="id"/>
</resources>
XML

# this aapt knows no navigation resource type: the graphs go in as xml resources (references
# rewritten to match) and R.navigation names the same ids
rm -rf "$target/res"; cp -a "$root/src/main/res" "$target/res"
if [ -d "$target/res/navigation" ]; then
  mkdir -p "$target/res/xml"; mv "$target/res/navigation/"*.xml "$target/res/xml/"; rmdir "$target/res/navigation"
  { grep -rl '@navigation/' "$target/res" || true; } | xargs -r sed -i 's/@navigation\//@xml\//g'
fi

extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$target/res" "${res_dirs[@]}" -S "$target/aapt-extra" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

app_r="$target/generated-sources/r/com/valtetec/gps/map/navigation/locations/R.java"
python3 - "$app_r" "$root/src/main/res/navigation" <<'PY'
import os, re, sys
path, nav = sys.argv[1], sys.argv[2]
names = sorted(f[:-4] for f in os.listdir(nav) if f.endswith(".xml")) if os.path.isdir(nav) else []
src = open(path).read()
xml = re.search(r"public static final class xml \{(.*?)\n    \}", src, re.S)
ids = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-f]+);", xml.group(1))) if xml else {}
body = "".join("        public static final int %s=%s;\n" % (n, ids[n]) for n in names)
src = src.rstrip()[:-1] + "    public static final class navigation {\n" + body + "    }\n}\n"
open(path, "w").write(src)
PY

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.valtetec.gps.map.navigation.locations
PROPS

# the sources that compile; the pom names the files left out
list="$target/excluded-sources.txt"
printf '%s\n' "$excluded" | sed -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' | grep -v '^$' > "$list" || true
rm -rf "$target/src" "$target/stubs" "$target/test-src"
mkdir -p "$target/src" "$target/stubs" "$target/test-src"
if [ -z "${only// /}" ]; then
  cp -a "$root/src/main/java/." "$target/src/"
  if [ -d "$root/stubs" ]; then cp -a "$root/stubs/." "$target/stubs/"; fi
  if [ -d "$root/src/test/java" ]; then cp -a "$root/src/test/java/." "$target/test-src/"; fi
  while IFS= read -r path; do rm -f "$target/src/$path"; done < "$list"
else
  for path in $only; do
    for pair in "src/main/java:src" "stubs:stubs" "src/test/java:test-src"; do
      from="$root/${pair%%:*}/$path"; to="$target/${pair##*:}/$path"
      if [ -e "$from" ]; then mkdir -p "$(dirname "$to")"; cp -a "$from" "$(dirname "$to")/"; fi
    done
  done
fi
