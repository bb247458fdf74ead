#!/usr/bin/env bash
# Unpacks the aar libraries (classes into target/classes, res into target/aar-x) and makes R and
# target/resources.ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar-x $T/generated-sources/r
pkgs=()
libres=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../aar/$name.aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd $T/classes && jar xf "../../$j")
    done
    if [ -d "$dir/res/values" ] || ls -d "$dir"/res/values* >/dev/null 2>&1; then
      for f in "$dir"/res/values*/*.xml; do
        [ -f "$f" ] || continue
        sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g;
          s#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g;
          s#(<attr[^>]*) format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g;
          s#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' "$f"
      done
    fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && libres+=(-S "$dir/res")
done
# Test-only libraries (Robolectric's androidx.test): their classes go on the test classpath.
mkdir -p $T/test-classes
for aar in $T/aar-test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$T/aar/$name.aar" ] && continue
  dir=$T/aar-x/test-$name
  [ -d "$dir" ] && continue
  mkdir -p "$dir"
  (cd "$dir" && jar xf "../../aar-test/$name.aar")
  [ -f "$dir/classes.jar" ] && (cd $T/test-classes && jar xf "../aar-x/test-$name/classes.jar")
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
