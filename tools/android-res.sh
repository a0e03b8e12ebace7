#!/usr/bin/env bash
# Android resource step for a Maven-only build (no Gradle, no Android SDK).
# Called by exec-maven-plugin in generate-sources:
#   android-res.sh <basedir>
# Reads target/android/aars-main.txt and aars-all.txt (':'-separated .aar paths, written by
# dependency:build-classpath with includeTypes=aar, includeScope runtime / test).
# Env: AAPT (default aapt), FRAMEWORK_RES (default Debian's API-29 framework-res.apk),
#      APP_PACKAGE (R package of the app), EXTRA_PACKAGES (':'-separated own packages that get an R too)
# Does:
#  1. unzips every AAR to target/android/aar/<name>/ and its classes.jar (+ libs/*.jar) into
#     target/classes (test-only AARs: target/test-classes), so kotlinc/javac/surefire see them
#     (the output dirs are always on Maven's compile/test classpaths)
#  2. merges AAR assets into target/android/assets
#  3. runs aapt v1 once over app res + all AAR res -> the app's R.java, plus a small R.java per
#     library / own extra package that subclasses it (target/generated-sources/r), and
#     target/android/resources.ap_ (binary resources + assets + binary manifest for Robolectric)
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=$BASE/target; OUT=$T/android; GEN=$T/generated-sources/r; CLASSES=$T/classes
MANIFEST=$BASE/src/main/AndroidManifest.xml; APPRES=$BASE/src/main/res; APPASSETS=$BASE/src/main/assets
command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
TESTCLASSES=$T/test-classes
mkdir -p "$OUT/aar" "$CLASSES" "$TESTCLASSES/com/android/tools"

# aapt2 accepts forward references "@id/x" before "@+id/x"; aapt v1 does not -> make every
# @id/ in non-values XML a @+id/ (harmless when the id exists).
fix_fwd_ids() { find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +; }

# app res is copied so it can get the same fix without touching src/
rm -rf "$OUT/res-app"; cp -r "$APPRES" "$OUT/res-app"; fix_fwd_ids "$OUT/res-app"

res_args=(); pkgs=()
aars=(); mainaars=()
IFS=: read -r -a aars < "$OUT/aars-all.txt" || true
IFS=: read -r -a mainaars < "$OUT/aars-main.txt" || true
main=" ${mainaars[*]} "
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  if [[ "$main" == *" $aar "* ]]; then dest=$CLASSES; else dest=$TESTCLASSES; fi
  v=$(dirname "$aar"); a=$(dirname "$v"); g=$(dirname "$a")   # .../<group path>/<artifact>/<version>/x.aar
  d=$OUT/aar/$(basename "$(dirname "$g")").$(basename "$g")_$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # AGP-4+-built AARs use XML that aapt v1 rejects:
    #  <id name="x"/>                          -> <item type="id" name="x"/>
    #  <attr format=".." name="android:x"/>    -> <attr name="android:x"/> (can't redefine framework attrs)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/name="android:/ s# format="[^"]*"##' {} +
      fix_fwd_ids "$d/res"
    fi
    touch "$d/.done"
  fi
  # classes.jar and libs/*.jar -> target/classes (keep META-INF/*.kotlin_module and services)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  rm -f "$dest/module-info.class" "$dest/META-INF/MANIFEST.MF"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
IFS=: read -r -a own <<< "${EXTRA_PACKAGES:-}"
pkgs+=("${own[@]}")
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v "^${APP_PACKAGE:-}\$" | grep . | sort -u | paste -sd: -)

# merged assets: app first, AARs must not override
rm -rf "$OUT/assets"; mkdir -p "$OUT/assets"
for a in "$OUT"/aar/*/assets; do [ -d "$a" ] && cp -rn "$a"/. "$OUT/assets"/; done
[ -d "$APPASSETS" ] && cp -r "$APPASSETS"/. "$OUT/assets"/

# aapt only when inputs changed
stamp=$OUT/inputs.txt
{ echo "$extra"; printf '%s\n' "${aars[@]}"; } > "$stamp.new"
if [ -f "$OUT/resources.ap_" ] && cmp -s "$stamp" "$stamp.new" && [ -d "$GEN" ] \
   && [ -z "$(find "$APPRES" "$MANIFEST" -newer "$OUT/resources.ap_" | head -n1)" ]; then
  echo "android-res: resources up to date"
else
  rm -rf "$GEN"; mkdir -p "$GEN"
  # --auto-add-overlay: every -S after the first is an overlay; without it new names in AARs fail
  # --no-version-vectors: keep vector drawables unversioned (AppCompat loads them itself)
  # -0 arsc: keep resources.arsc stored (aapt v1 does that anyway)
  "$AAPT" package -f -m --auto-add-overlay --no-version-vectors -0 arsc \
    -M "$MANIFEST" -S "$OUT/res-app" "${res_args[@]}" -A "$OUT/assets" -I "$FRAMEWORK_RES" \
    -J "$GEN" -F "$OUT/resources.ap_"
  # R for library + own extra packages: tiny subclasses of the app's R inner classes (static
  # fields are found through the superclass by javac, kotlinc and the JVM), instead of
  # aapt --extra-packages, which writes a full 2.4 MB R.java per package.
  appR=$GEN/${APP_PACKAGE//.//}/R.java
  sed -i 's/public static final class /public static class /' "$appR"
  types=$(sed -n 's/^ *public static class \([A-Za-z_]*\) *{.*/\1/p' "$appR")
  IFS=: read -r -a extras <<< "$extra"
  for p in "${extras[@]}"; do
    mkdir -p "$GEN/${p//.//}"
    { echo "package $p;"; echo "public final class R {"; echo "    private R() {}"
      for t in $types; do echo "    public static class $t extends $APP_PACKAGE.R.$t { }"; done
      echo "}"; } > "$GEN/${p//.//}/R.java"
  done
  mv "$stamp.new" "$stamp"
  echo "android-res: aapt compiled $(( ${#res_args[@]} / 2 + 1 )) res dirs, R for $(echo "$extra" | tr ':' '\n' | wc -l) extra packages"
fi
rm -f "$stamp.new"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=${APP_PACKAGE}
PROPS
