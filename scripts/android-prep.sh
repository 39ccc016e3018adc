#!/bin/bash
# Android resource/AAR preparation for a plain Maven build.
#  1. explode every AAR copied by maven-dependency-plugin:copy-dependencies (target/aars/{main,test}-aar)
#     into target/aars/{main,test}/<group>/<artifact>/; unzip all classes.jar + libs/*.jar into
#     target/aars/{main,test}-classes, jar that (for kotlinc's -classpath) and copy it into
#     target/classes / target/test-classes (for javac and surefire);
#  2. aapt: compile a sanitized copy of src/main/res + every main AAR's res/ into a resource APK, write the
#     app's R.java (+ optional extra app packages) and, via FilterR.java, a small R.java for every AAR
#     package (only the symbols in that AAR's R.txt) into target/generated-sources/r;
#  3. write com/android/tools/test_config.properties for Robolectric (with the merged manifest).
# usage: android-prep.sh <project.basedir> <project.build.directory> [extra:app:packages]
#   the optional 3rd argument adds R classes for further packages of the app itself (merged modules)
set -euo pipefail
BASE=$1
OUT=$2
EXTRA_APP_PACKAGES=${3:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASE/src/main/AndroidManifest.xml"
GEN="$OUT/generated-sources/r"
APK="$OUT/android/resources.ap_"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

explode() { # $1 = main|test
  local src="$OUT/aars/$1-aar" dst="$OUT/aars/$1" cls="$OUT/aars/$1-classes"
  rm -rf "$dst" "$cls" "$cls.jar"; mkdir -p "$dst" "$cls"
  if [ -d "$src" ]; then
    while IFS= read -r aar; do
      rel=${aar#"$src"/}                 # group/path/artifact/version/artifact-version.aar
      d="$dst/$(dirname "$(dirname "$rel")")"
      mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$cls"; fi
      done
    done < <(find "$src" -name '*.aar' | sort)
  fi
  rm -rf "$cls/META-INF/MANIFEST.MF" "$cls/module-info.class" "$cls/META-INF/versions"
  # kotlinc gets the jar (-classpath); kotlinc cannot use target/classes for this: the mojo drops its
  # output dir from the class path (kapt) and, when put back, nested classes there do not resolve.
  (cd "$cls" && jar cf "$cls.jar" .)
}
explode main
explode test
# javac (maven-compiler-plugin) and surefire only take target/classes and target/test-classes as
# extra class path roots: copy the exploded classes there as well
mkdir -p "$OUT/classes" "$OUT/test-classes"
cp -r "$OUT/aars/main-classes/." "$OUT/classes/"
cp -r "$OUT/aars/test-classes/." "$OUT/test-classes/"

# aapt 1 (Debian, API 29) does not accept some aapt2-era resource syntax that AARs ship:
#  - <id name="x"/>                       -> <item type="id" name="x"/>
#  - <attr format="float" name="android:alpha"/> inside declare-styleable (re-declaring a framework
#    attr with a format) -> "Attribute android:alpha has already been defined": drop the format.
#  - forward references "@id/x" to an id declared later with "@+id/x" (layouts etc.): aapt 1 needs
#    the id to exist already -> write every "@id/" outside values*/ as "@+id/".
sanitize() { # $1 = res dir
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}
APP_RES="$OUT/android/res-app"
rm -rf "$APP_RES"; mkdir -p "$APP_RES"
[ -d "$BASE/src/main/res" ] && cp -r "$BASE/src/main/res/." "$APP_RES/"
sanitize "$APP_RES"
find "$OUT/aars/main" -mindepth 1 -type d -name res -prune -print | while IFS= read -r r; do sanitize "$r"; done

APP_PKG=$(tr '\n' ' ' < "$MANIFEST" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
# the libraries' permissions and components join the app's manifest, as Gradle's manifest merger does
JAVA=${JAVA_HOME:+$JAVA_HOME/bin/}java
mkdir -p "$OUT/android"
mapfile -t LIB_MANIFESTS < <(find "$OUT/aars/main" -name AndroidManifest.xml | sort)
"$JAVA" "$BASE/scripts/MergeManifest.java" "$MANIFEST" "$OUT/android/AndroidManifest.xml" "${LIB_MANIFESTS[@]}"
MANIFEST="$OUT/android/AndroidManifest.xml"
RES_ARGS=(-S "$APP_RES")
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS+=(-A "$BASE/src/main/assets")
PKGS=()
while IFS= read -r m; do
  d=$(dirname "$m")
  pkg=$(tr '\n' ' ' < "$m" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] || { echo "no package in $m" >&2; exit 1; }
  [ "$pkg" = "$APP_PKG" ] || PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
done < <(find "$OUT/aars/main" -name AndroidManifest.xml | sort)

echo "android-prep: app package $APP_PKG, ${#PKGS[@]} AAR packages, $(( ${#RES_ARGS[@]} / 2 )) res dirs"
rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$APK")"
APP_EXTRA=()
[ -n "$EXTRA_APP_PACKAGES" ] && APP_EXTRA=(--extra-packages "$EXTRA_APP_PACKAGES")
# full R for the app package (and any extra app packages); R.txt of the whole merged table
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" "${APP_EXTRA[@]}" --output-text-symbols "$OUT/android" -F "$APK"

# small R per AAR package: only the symbols in that AAR's R.txt (AARs without R.txt get the full R)
FILTER_ARGS=()
NO_RTXT=()
while IFS= read -r m; do
  d=$(dirname "$m")
  pkg=$(tr '\n' ' ' < "$m" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ "$pkg" = "$APP_PKG" ] && continue
  if [ -f "$d/R.txt" ]; then FILTER_ARGS+=("$pkg=$d/R.txt"); else NO_RTXT+=("$pkg"); fi
done < <(find "$OUT/aars/main" -name AndroidManifest.xml | sort)
"$JAVA" "$BASE/scripts/FilterR.java" "$OUT/android/R.txt" "$GEN" "${FILTER_ARGS[@]}"
if [ ${#NO_RTXT[@]} -gt 0 ]; then
  echo "android-prep: no R.txt in ${NO_RTXT[*]}: full R for them"
  T=$(mktemp -d)
  aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" \
    -J "$T" --extra-packages "$(printf '%s\n' "${NO_RTXT[@]}" | paste -sd: -)"
  for p in "${NO_RTXT[@]}"; do mkdir -p "$GEN/${p//.//}"; cp "$T/${p//.//}/R.java" "$GEN/${p//.//}/"; done
  rm -rf "$T"
fi

TC="$OUT/android/test-config/com/android/tools/test_config.properties"
mkdir -p "$(dirname "$TC")"
cat > "$TC" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "android-prep: $(find "$GEN" -name R.java | wc -l) R.java files, $APK, $TC"
