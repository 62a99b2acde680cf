#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin) after the AARs are copied into target/aar and target/aar-test.
# Unpacks them, puts each one's classes on the class paths (Maven puts no AAR there), then has
# Debian's aapt make R for the app and for every AAR package with resources, and the resource apk
# that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"

unjar() { # unjar DIR JAR...
  local dir=$1; shift
  for j in "$@"; do
    if [ -f "$j" ]; then (cd "$dir" && jar xf "$OLDPWD/$j" && rm -rf META-INF); fi
  done
}
for a in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
  rm -rf "${a%.aar}" && mkdir -p "${a%.aar}" && (cd "${a%.aar}" && jar xf "$OLDPWD/$a")
done
for d in "$t"/aar/*/; do unjar "$t/classes" "$d"classes.jar "$d"libs/*.jar; done
for d in "$t"/aar-test/*/; do unjar "$t/test-classes" "$d"classes.jar "$d"libs/*.jar; done

res=(-S src/main/res)
packages=()
for d in "$t"/aar/*/; do
  [ -d "$d"res ] && res+=(-S "$d"res)
  [ -s "$d"R.txt ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n 1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
