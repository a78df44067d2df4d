#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin:copy-dependencies
# put the runtime AARs in target/aar-files/ and all (incl. test) AARs in target/aar-files-test/.
# Needs only the JDK's `jar` tool, sed, and Debian's aapt + android-framework-res.
#  1. extracts each AAR to target/aars/<name>/; its classes.jar (+ libs/*.jar) goes to
#     target/classes (runtime AARs) or target/test-classes (test-only AARs)
#  2. rewrites AAPT2-only syntax in the AARs' res/ that aapt v1 rejects
#  3. aapt v1: app res + every AAR's res (as overlays), and their assets -> target/resources.apk, and R.java for the
#     app package, the extra app packages and every AAR package -> target/generated-sources/r
set -euo pipefail
BASE="$1"; TARGET="$2"; FRAMEWORK="$3"
# extra (non-library) packages whose R the app code imports
APP_EXTRA_PACKAGES="${APP_EXTRA_PACKAGES:-com.daltavik.core:com.daltavik.education:com.androidadvance.topsnackbar}"
AARS="$TARGET/aars"; GEN="$TARGET/generated-sources/r"

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then   # install what a new machine lacks
  (apt-get update -qq && apt-get install -y -qq aapt android-framework-res) >&2 || true
fi
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK (apt-get install android-framework-res)" >&2; exit 1; }
mkdir -p "$GEN" "$AARS" "$TARGET/classes" "$TARGET/test-classes"

extract() { mkdir -p "$2"; (cd "$2" && jar xf "$1"); }   # zip $1 -> dir $2 (jar: always there with a JDK)

sanitize_res() { # aapt v1 rejects some AAPT2-era syntax found in AAR res/: rewrite it
  local res="$1"; [ -d "$res" ] || return 0
  #  <id name="x"/>  -> <item type="id" name="x"/>
  #  <attr format="f" name="android:a"/> (re-declares a framework attr) -> <attr name="android:a"/>
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
  #  "@id/x" referring to an id first declared later / in another file -> "@+id/x"
  find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

unpack_aar() { # $1 = .aar, $2 = classes output dir
  local f="$1" out="$2" name d
  name=$(basename "$f" .aar); d="$AARS/$name"
  # <artifactId>-<version>: a version change gives a new dir; a done one only copies its classes
  if [ -f "$d/.done" ]; then [ -d "$d/classes" ] && cp -r "$d/classes/." "$out/"; return 0; fi
  rm -rf "$d"; extract "$f" "$d"
  [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$d/classes"
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$d/classes"; done; fi
  rm -rf "$d/classes/META-INF"
  # built before AndroidX (names android.support.*): rewrite those names, as Jetifier does
  if [ -d "$d/classes" ] && grep -rqa "android/support/v" "$d/classes"; then java "$BASE/tools/Jetify.java" "$d/classes"; fi
  [ -d "$d/classes" ] && cp -r "$d/classes/." "$out/"
  sanitize_res "$d/res"
  touch "$d/.done"
}

main_aars=()
for f in "$TARGET"/aar-files/*.aar; do unpack_aar "$f" "$TARGET/classes"; main_aars+=("$(basename "$f" .aar)"); done
for f in "$TARGET"/aar-files-test/*.aar; do
  [ -e "$TARGET/aar-files/$(basename "$f")" ] || unpack_aar "$f" "$TARGET/test-classes"
done

# aapt -S precedence: left-most wins. App res first, then material (it overrides appcompat), then the rest.
ordered=()
for n in $(printf '%s\n' "${main_aars[@]}" | sort); do
  case "$n" in material-*) ordered=("$n" "${ordered[@]}");; *) ordered+=("$n");; esac
done
res_args=(); extra="$APP_EXTRA_PACKAGES"
for n in "${ordered[@]}"; do
  d="$AARS/$n"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && extra="$extra:$pkg"
  fi
done
# assets: the AARs' (e.g. threetenabp's time-zone data), then the app's on top, into the apk
ASSETS="$TARGET/merged-assets"; rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for n in "${ordered[@]}"; do [ -d "$AARS/$n/assets" ] && cp -r "$AARS/$n/assets/." "$ASSETS/"; done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -A "$ASSETS" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$TARGET/resources.apk"
