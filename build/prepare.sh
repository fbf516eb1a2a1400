#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each AAR's classes on the class path and
# compiles the resources with Debian's aapt into R classes and a resource apk for Robolectric.
#   $1 = build directory (target), with the AARs copied to $1/aar-files/
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/generated-sources/r"

# The sources Maven compiles: src/main/java less the paths in build/excluded.txt (see the README).
rm -rf "$out/src" && cp -r src/main/java "$out/src"
grep -v '^#' build/excluded.txt | while read -r path; do
  if [ -n "$path" ]; then rm -rf "$out/src/"$path; fi
done

mkdir -p "$out/aar"
for f in "$out"/aar-files/*.aar; do
  d="$out/aar/$(basename "$f" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$f" ] || { rm -rf "$d"; unzip -qo "$f" -d "$d"; python3 build/fix_res.py "$d"; }
done

# arouter-compiler, jetified for AndroidX's Fragment (build/jetify.py), and its libraries go where
# kapt looks for annotation processors: the compile class path.
for jar in "$out"/processor/*.jar; do
  case "$jar" in
    */arouter-compiler-*) python3 build/jetify.py "$jar" "$out/classes" ;;
    *) unzip -qo "$jar" -x 'META-INF/*' -d "$out/classes" ;;
  esac
done

pkgs=() ; res=()
for dir in "$out"/aar/*/; do
  case "$dir" in
    # ARouter checks pages against the support Fragment, SmartRefreshLayout scrolls support views:
    # jetified for AndroidX's, as Android builds do.
    *arouter-api*|*scwang90*) python3 build/jetify.py "$dir/classes.jar" "$out/classes" ;;
    *) [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes" ;;
  esac
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"; done
  # Support-library AARs give classes only: their resources repeat AndroidX's.
  case "$dir" in *support-*) continue ;; esac
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
done
# The project's own packages whose code imports their own R.
pkgs+=($(cat build/r-packages.txt))
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.live.andu$' | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$fw" -J "$out/generated-sources/r" --extra-packages "$extra" \
  -F "$out/resources.ap_"

# BR: one id for each bindable name the code uses (_all first, then in order), in every package
# whose code imports its own BR, as the data-binding compiler would generate it.
names=$(grep -rhoE '\bBR\.[A-Za-z_][A-Za-z0-9_]*' "$out/src" | sed 's/^BR\.//' | grep -vx _all | sort -u)
for pkg in $(grep -rhoE '^import [a-z_.]+\.BR$' "$out/src" | sed 's/^import //; s/\.BR$//' | sort -u); do
  dir="$out/generated-sources/r/${pkg//.//}"; mkdir -p "$dir"
  { echo "package $pkg;"; echo "public class BR {"; echo "  public static final int _all = 0;"
    i=1; for n in $names; do echo "  public static final int $n = $i;"; i=$((i+1)); done; echo "}"; } > "$dir/BR.java"
done

# Robolectric finds the manifest and the resources through this file on the class path.
mkdir -p "$out/classes/com/android/tools"
out=$(cd "$out" && pwd)
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=com.live.andu
PROPS
