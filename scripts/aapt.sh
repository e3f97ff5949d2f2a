#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks the AndroidX AARs that Maven copied, puts their
# classes where kotlinc, javac and Surefire see them, and links the app's and the libraries' resources
# with Debian's aapt. Writes <build>/app.ap_ (what Robolectric loads), <build>/R.txt and the libraries'
# R classes; the app's own R stays src/main/java/.../R.java.
set -euo pipefail
build=${1:?usage: aapt.sh BUILD_DIR}
cd "$(dirname "$0")/.."
x=$build/aar-x gen=$build/generated-sources/r
rm -rf "$x" "$gen"
mkdir -p "$x" "$gen" "$build/classes" "$build/test-classes"
res=() pkgs=()
unpack() {  # $1 aar, $2 where its classes go
  local d=$x/$(basename "$1" .aar) j
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  done
  if [ -d "$d/res" ]; then
    # aapt v1 knows API 29: no <id> tag, no format on android: attrs, no android:lStar (API 31).
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g' \
      -e 's/android:lStar/lStar/g' {} +
    find "$d/res" -name '*.xml' -exec sed -i -e 's/android:lStar=/app:lStar=/g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for a in "$build"/aars/*.aar; do unpack "$a" "$build/classes"; done
for a in "$build"/aars-test/*.aar; do [ -f "$a" ] && unpack "$a" "$build/test-classes"; done
extra=$(IFS=:; echo "${pkgs[*]}")
link() {  # links all resources; $@: extra aapt arguments
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" --extra-packages "$extra" "$@"
}
# Pass 1 finds what is defined. Every R.java name that res/ or a library defines is then pinned to
# R.java's value, and each type that only the libraries bring gets one pinned entry at a free type id,
# so that aapt hands R.java's ids to nobody else.
mkdir -p "$build/pass1" "$build/public/values"
link -J "$build/pass1" --output-text-symbols "$build/pass1"
awk -v out="$build/public/values/public.xml" '
  FNR == NR {
    if (match($0, /class [a-z]+ \{/)) { t = substr($0, RSTART + 6, RLENGTH - 8) }
    else if (t != "styleable" && match($0, /int [A-Za-z0-9_]+ = 0x[0-9a-f]+/)) {
      split(substr($0, RSTART + 4, RLENGTH - 4), a, " = "); id[t "/" a[1]] = a[2]; used[substr(a[2], 5, 2)] = 1; types[t] = substr(a[2], 5, 2)
    }
    next
  }
  $1 == "int" && $2 != "styleable" {
    if ((t2 = $2 "/" $3) in id) { pin[t2] = id[t2]; pinned[$2] = 1 }
    else if (!($2 in anchor)) anchor[$2] = $3
  }
  END {
    print "<resources>" > out
    for (k in pin) {
      split(k, a, "/")
      # A public id must be declared in values; dots in a style name read as underscores in R.
      if (a[1] == "id") printf "  <item type=\"id\" name=\"%s\" />\n", a[2] > out
      if (a[1] == "style") gsub(/_/, ".", a[2])
      printf "  <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", a[1], a[2], pin[k] > out
    }
    n = 4  # aapt wants attr (0x03 here) to be the first type
    for (t in anchor) {
      if (t in pinned) continue
      if (t in types) ti = types[t]
      else { while (sprintf("%02x", n) in used) n++; ti = sprintf("%02x", n++) }
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x7f%s0000\" />\n", t, anchor[t], ti > out
    }
    print "</resources>" > out
  }' src/main/java/com/belrarex/wnykqcnl/bcf/R.java "$build/pass1/R.txt"
link -S "$build/public" -J "$gen" -F "$build/app.ap_" --output-text-symbols "$build"
rm -f "$gen/com/belrarex/wnykqcnl/bcf/R.java"
