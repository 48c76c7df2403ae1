#!/usr/bin/env bash
# android-prep.sh - lets a plain Maven build use Android libraries (AARs) and Android resources.
#
# Run by exec-maven-plugin in generate-sources (see pom.xml). It
#   1. unpacks every AAR Maven resolved; its classes.jar (+ libs/*.jar) go into target/classes
#      (AARs only reachable through test scope go into target/test-classes);
#   2. runs Debian's aapt (v1) against Debian's framework-res.apk (API 29) over src/main/res +
#      every main AAR's res/ and writes
#      target/resources.ap_ (binary resources for Robolectric), target/R.txt and
#      target/generated-sources/r/**/R.java for the manifest package and the extra packages;
#   3. writes a small R class for every AAR package, holding only the symbols of that AAR's
#      R.txt, with the final ids (what AGP does for libraries);
#   4. writes target/test-classes/com/android/tools/test_config.properties so that Robolectric
#      finds the manifest and the binary resources;
#   5. links src/main/java into target/generated-sources/main, less the files named in
#      build-tools/left-out.txt, for kotlinc and javac.
#
# Usage: android-prep.sh <project basedir> <extra R packages, colon separated> [framework-res.apk]
# Needs: aapt and android-framework-res (apt-get install aapt android-framework-res), unzip, and
#   from an earlier Maven step: target/aar-main.classpath, target/aar-test.classpath
#   (dependency:build-classpath, includeTypes=aar)
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
EXTRA=${2:-}
T=$BASE/target
AAPT=${AAPT:-aapt}
FW=${3:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$T/generated-sources/r

command -v "$AAPT" >/dev/null || { echo "android-prep: aapt not found; run: apt-get install -y aapt" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-prep: unzip not found; run: apt-get install -y unzip" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-prep: $FW missing; run: apt-get install -y android-framework-res" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

# Make a res/ dir digestible for aapt v1 (AARs and AGP use aapt2 syntax). Prints nav graph names.
fix_res() {
  local res=$1 nd xd x n
  # <id name="x"/> -> <item type="id" name="x"/>;  <attr format=".." name="android:x"/> -> <attr name="android:x"/>
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  # aapt v1 has no "navigation" type: navigation*/ -> xml*/ (NavInflater reads any XML resource);
  # ids used before their @+id (startDestination, destination) must create themselves.
  for nd in "$res"/navigation*; do
    [ -d "$nd" ] || continue
    xd=$res/xml${nd#"$res"/navigation}
    mkdir -p "$xd"
    for x in "$nd"/*.xml; do
      n=$(basename "$x" .xml)
      [ -e "$xd/$n.xml" ] && { echo "android-prep: $nd/$n.xml clashes with $xd/$n.xml" >&2; exit 1; }
      sed -E 's#"@id/#"@+id/#g' "$x" > "$xd/$n.xml"; rm "$x"; echo "$n"
    done
    rmdir "$nd"
  done
  find "$res" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#@navigation/#@xml/#g'
}

cp_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN < <(cp_list "$T/aar-main.classpath")
mapfile -t ALL  < <(cp_list "$T/aar-test.classpath")
declare -A IS_MAIN=()
for f in "${MAIN[@]}"; do IS_MAIN["$f"]=1; done

mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
RES_ARGS=()
NAV_NAMES=()
declare -A LIB_RTXT=()   # package -> R.txt files
for f in "${ALL[@]}"; do
  group_tail=$(basename "$(dirname "$(dirname "$(dirname "$f")")")")
  d=$T/aar/${group_tail}_$(basename "$f" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$f" -d "$d"
    : > "$d/.nav"
    [ -d "$d/res" ] && fix_res "$d/res" > "$d/.nav"
    touch "$d/.unpacked"
  fi
  if [ -n "${IS_MAIN[$f]:-}" ]; then dest=$T/classes; else dest=$T/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # exit code 11 only says an excluded name was not in the jar
    unzip -qq -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  done
  if [ -n "${IS_MAIN[$f]:-}" ]; then
    [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
    mapfile -t -O "${#NAV_NAMES[@]}" NAV_NAMES < "$d/.nav"
    if [ -s "$d/R.txt" ]; then
      p=$(manifest_package "$d/AndroidManifest.xml")
      LIB_RTXT[$p]="${LIB_RTXT[$p]:-} $d/R.txt"
    fi
  fi
done

# The app's own resources, in a copy that fix_res may rewrite.
RES_APP=$T/res-app
rm -rf "$RES_APP"; mkdir -p "$RES_APP"
[ -d "$BASE/src/main/res" ] && cp -r "$BASE/src/main/res/." "$RES_APP/"
fix_res "$RES_APP" > "$T/res-app.nav"
mapfile -t -O "${#NAV_NAMES[@]}" NAV_NAMES < "$T/res-app.nav"

APP_PKG=$(manifest_package "$MANIFEST")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
# -S order = priority: app first, then AARs in Maven's resolution order (nearest first).
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" \
  -S "$RES_APP" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_" || {
  rc=$?
  echo "android-prep: aapt failed against $FW. An error about android:lStar (or another attribute" \
       "newer than API 29) means an AAR is too new for it, e.g. androidx.core >= 1.7.0: keep core <= 1.6.0." >&2
  exit $rc
}

# R.navigation for the full R classes (the graphs were compiled as type xml).
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  NAV_CLASS="    public static final class navigation {"
  for n in $(printf '%s\n' "${NAV_NAMES[@]}" | sort -u); do
    id=$(awk -v n="$n" '$1=="int" && $2=="xml" && $3==n {print $4}' "$T/R.txt")
    NAV_CLASS="$NAV_CLASS
        public static final int $n=$id;"
  done
  NAV_CLASS="$NAV_CLASS
    }"
  while IFS= read -r -d '' r; do
    sed -i '$d' "$r"                             # drop the closing brace of class R,
    printf '%s\n}\n' "$NAV_CLASS" >> "$r"       # close it again after R.navigation
  done < <(find "$GEN" -name R.java -print0)
fi

# One small R per AAR package: only the symbols in its R.txt, ids taken from the final R.txt.
FULL=":$APP_PKG:$EXTRA:"
for p in "${!LIB_RTXT[@]}"; do
  [[ "$FULL" == *":$p:"* ]] && continue
  out=$GEN/${p//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$p" '
    FNR == NR {                                     # final R.txt
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); arr[$3] = v } else val[$2 " " $3] = $4
      next
    }
    seen[$1 " " $2 " " $3]++ { next }
    {
      type = $2; look = (type == "navigation") ? "xml" : type
      if ($1 == "int[]") { if (!($3 in arr)) next; line = "        public static final int[] " $3 " = " arr[$3] ";" }
      else { if (!((look " " $3) in val)) next; line = "        public static final int " $3 " = " val[look " " $3] ";" }
      if (!(type in body)) order[++n] = type
      body[type] = body[type] line "\n"
    }
    END {
      print "package " pkg ";"
      print "public final class R {"
      print "    private R() {}"
      for (i = 1; i <= n; i++) { print "    public static final class " order[i] " {"; printf "%s", body[order[i]]; print "    }" }
      print "}"
    }' "$T/R.txt" ${LIB_RTXT[$p]} > "$out"
done

# A top-level R$X.java under src/main/java (e.g. com/lanlalin/googlepay/R$xml.java) has the binary name of the
# generated nested class R.X: leave that nested class out of the generated R of its package.
while IFS= read -r -d '' top; do
  cls=$(basename "$top" .java); cls=${cls#R\$}
  r=$GEN/$(dirname "${top#"$BASE"/src/main/java/}")/R.java
  [ -f "$r" ] || continue
  awk -v c="$cls" '
    skip && /^    }/ { skip = 0; next }
    skip { next }
    $0 ~ "^    public static (final )?class " c " *\\{" { skip = 1; next }
    { print }' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
done < <(find "$BASE/src/main/java" -name 'R$*.java' -print0)

# The sources to compile: src/main/java less build-tools/left-out.txt (one path a line, '#' comments).
SRC=$T/generated-sources/main
rm -rf "$SRC"; mkdir -p "$SRC"
declare -A LEFT_OUT=()
if [ -f "$BASE/build-tools/left-out.txt" ]; then
  while read -r f _; do [ -n "$f" ] && [ "${f:0:1}" != "#" ] && LEFT_OUT["$f"]=1; done < "$BASE/build-tools/left-out.txt"
fi
while IFS= read -r -d '' f; do
  rel=${f#"$BASE"/}
  [ -n "${LEFT_OUT[$rel]:-}" ] && continue
  mkdir -p "$SRC/$(dirname "${rel#src/main/java/}")"
  ln -s "$f" "$SRC/${rel#src/main/java/}"
done < <(find "$BASE/src/main/java" -type f -print0)

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=$APP_PKG
PROPS
echo "android-prep: ${#ALL[@]} AARs linked against $FW; full R for $APP_PKG${EXTRA:+:$EXTRA}; small R for ${#LIB_RTXT[@]} AAR packages; $T/resources.ap_"
