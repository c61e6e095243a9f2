#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin
# has listed the AAR files of the dependency tree in target/aars/{main,test}.list.
#  1. unpacks each AAR to target/aars/{main,test}/<name>/ and puts its classes.jar (and libs/*.jar)
#     into target/classes (test AARs: target/test-classes)
#  2. runs aapt (v1) once over the app's res/ and every AAR's res/:
#     R.java for the app package and for every library package, and a resources APK
#  3. writes com/android/tools/test_config.properties, which Robolectric reads from the class path
set -euo pipefail
base=${1:?basedir}
target=${2:?build directory}
aars=$target/aars
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

# nothing to do when no input changed since the last run (./start and exec:exec@start rebuild often)
stamp=$target/android/.stamp
if [ -f "$stamp" ] && [ -f "$target/classes/.aar-classes" ] && [ -d "$target/generated-sources/r" ] \
   && [ -f "$target/test-classes/com/android/tools/test_config.properties" ] \
   && [ -z "$(find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" \
                   "$base/tools" "$aars"/*.list -newer "$stamp" 2>/dev/null | head -1)" ]; then
  echo "android-res: up to date"
  exit 0
fi

# 1. classes; wiped first so that no class of a dropped AAR stays (kotlinc and javac run after)
rm -rf "$target/classes" "$target/test-classes"
unpack() { # $1 = main|test, $2 = classes dir
  local list=$aars/$1.list dir=$aars/$1 a d j
  mkdir -p "$2" "$dir"
  local keep=" "
  [ -s "$list" ] && for a in $(tr ':' ' ' < "$list"); do
    d=$dir/$(basename "$a" .aar)
    keep+="$d "
    if [ ! -d "$d" ]; then
      unzip -qo "$a" -d "$d"
      # res/ as aapt 2 takes it, rewritten for aapt 1 (each change keeps the meaning):
      #  values: a format on an android: attribute inside a declare-styleable is refused
      #    ("Attribute "android:alpha" has already been defined", constraintlayout 2.x): dropped;
      #    <id name="x"/> ("Found tag id where item is expected", savedstate 1.1.0): <item type="id">
      #  layouts etc.: "@id/x" naming an id declared further down ("No resource found that matches
      #    the given name", material 1.3.0+): "@+id/x"
      # the old support library (beside OneSignal 3) defines the same attributes as androidx.core
      # with other formats: its res/ is left to androidx
      case $(basename "$d") in support-*) rm -rf "$d/res" ;; esac
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
          's/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g;
           s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/<attr name="$1"/g;
           s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
           s/<id\s+name="([^"]+)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g' {} +
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      fi
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # -x 'META-INF/*' exits 11 on a jar without META-INF; both are fine
      unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
      # Kotlin finds a library's top-level functions (core-ktx, firebase-common-ktx) through these
      unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || [ $? -eq 11 ]
    done
  done
  for d in "$dir"/*/; do   # AARs no longer in the tree
    d=${d%/}; [ -d "$d" ] && [[ $keep != *" $d "* ]] && rm -rf "$d"
  done
  return 0
}
unpack main "$target/classes"
unpack test "$target/test-classes"
touch "$target/classes/.aar-classes"

# 2. resources
gen=$target/generated-sources/r
out=$target/android
rm -rf "$gen"; mkdir -p "$gen" "$out"
res_args=(-S "$base/src/main/res")   # first -S wins; the app's own res/ goes first
declare -A rtxt=()                   # library package -> its R.txt files
extra=()                             # packages of AARs with res/ but no R.txt: aapt writes their R
for d in "$aars"/main/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then rtxt[$p]+="$d/R.txt "
  elif [ -d "$d/res" ]; then extra+=("$p"); fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra_args=()
[ ${#extra[@]} -gt 0 ] && extra_args=(--extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" "${assets[@]}" \
  -J "$gen" "${extra_args[@]}" \
  --output-text-symbols "$out" \
  -F "$out/resources.ap_"

# R of each library: only the symbols its R.txt names (AGP does the same); --extra-packages would
# copy the app's whole R (here 34,000 lines) into every one of the ~20 packages
for p in "${!rtxt[@]}"; do
  f=$gen/${p//.//}/R.java
  mkdir -p "$(dirname "$f")"
  # shellcheck disable=SC2086
  sort -u ${rtxt[$p]} | awk -v pkg="$p" -f "$base/tools/lib-r.awk" "$out/R.txt" - > "$f"
done

# 3. tell Robolectric where the manifest and the resources APK are
cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
EOF
touch "$stamp"
echo "android-res: $(( ${#res_args[@]} / 2 )) res dirs, ${#rtxt[@]} library R classes from R.txt, ${#extra[@]} by aapt"
