#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AAR libraries that maven-dependency-plugin copied to
# target/aars, puts their classes into target/classes, and has Debian's aapt make the R classes and the
# resource APK that Robolectric reads (target/resources.ap_).
#   usage: android-resources.sh PROJECT_DIR FRAMEWORK_RES_APK
set -euo pipefail
base=$1; framework=$2
target=$base/target
mkdir -p "$target/aar" "$target/aar-test" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=(); packages=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir=$target/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 does not know aapt 2's <id name="x"/> shorthand.
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' {} +
      # framework-res.apk is API 29 and lacks android:lStar (API 31); androidx.core's R field for it is
      # given below the index of the library's own lStar attribute, which ColorStateListInflaterCompat
      # reads in its place.
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E '/<attr name="android:lStar"\s*\/>/d' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# framework-res.apk (API 29) lacks the foreground service types of API 34 (systemExempted), so aapt
# reads a copy without them; Robolectric reads the manifest itself.
mkdir -p "$target/aapt-manifest"
sed -E 's/ android:foregroundServiceType="[^"]*"//' "$base/src/main/AndroidManifest.xml" > "$target/aapt-manifest/AndroidManifest.xml"

# Test-only AARs give only their classes, to the tests' class path.
for aar in "$target"/aars-test/*.aar; do
  [ -e "$aar" ] || continue
  dir=$target/aar-test/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$target/test-classes"
    done
  fi
done

extra=$(IFS=:; echo "${packages[*]:-}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/aapt-manifest/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}

core_r=$target/generated-sources/r/androidx/core/R.java
if [ -f "$core_r" ] && ! grep -q 'ColorStateListItem_android_lStar' "$core_r"; then
  sed -i -E 's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$core_r"
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=ru.fennevo.vpn
PROPS
