#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (working directory = project basedir).
# Input: target/aar/main/*.aar and target/aar/test/*.aar, copied there by
#        maven-dependency-plugin:copy-dependencies (Maven resolves AARs, transitively,
#        but never puts them on a class path, and its unpack goals have no 'aar' unarchiver).
# Does:  1. explodes every AAR into target/aar/<scope>/<name>/
#        2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main scope)
#           or target/test-classes (test scope): both directories are on javac's and
#           surefire's class paths, so the AAR classes are visible without system scope.
#        3. runs Debian's aapt (API 29 framework-res) over src/main/res + every main-scope
#           AAR's res/ and writes
#             target/generated-sources/r/**/R.java  (app package + every library package
#                                                    whose R the AAR bytecode references;
#                                                    fields are 'static final' constants)
#             target/app.ap_                        (resources.arsc + compiled res + manifest,
#                                                    loaded by Robolectric's binary mode)
set -euo pipefail

T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
GEN=$T/generated-sources/r
APK=$T/app.ap_

command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

res_args=(-S src/main/res)   # first -S wins on conflicts: the app overrides libraries
lib_pkgs=()                  # manifest package of every main-scope AAR
lib_jars=()

for scope in main test; do
  classes=$T/classes; [ "$scope" = test ] && classes=$T/test-classes
  mkdir -p "$classes"
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    mark="$classes/.aar-$(basename "$dir")"
    if [ ! -f "$dir/.exploded" ] || [ ! -f "$mark" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        # classes built on the old support library get their AndroidX names (as AGP's Jetifier)
        if unzip -p "$jar" | grep -aF 'android/support/' >/dev/null; then
          python3 tools/jetify.py "$jar" "$jar.jetified" && mv "$jar.jetified" "$jar"
        fi
        unzip -qo "$jar" -d "$classes"
      done
      touch "$dir/.exploded" "$mark"
    fi
    [ "$scope" = main ] || continue   # test-only AARs (androidx.test.*) need no resources
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    lib_pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    [ -f "$dir/classes.jar" ] && lib_jars+=("$dir/classes.jar")
  done
done

# Nothing newer than the last .ap_? Then keep R.java untouched so javac can skip too.
if [ -f "$APK" ] && [ -d "$GEN" ] &&
   [ -z "$(find "$MANIFEST" src/main/res "$T/aar/main" -newer "$APK" -print -quit)" ]; then
  echo "android-res: up to date"
  exit 0
fi

app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
# AARs ship no R.class: the app build must generate an R for each library package that
# library bytecode refers to (its own, or with non-transitive R another library's).
# Search all classes.jar bytes for "<pkg path>/R$" of every known library package.
extra=$( for j in "${lib_jars[@]}"; do unzip -p "$j"; done \
         | grep -aoF -f <(printf '%s/R$\n' "${lib_pkgs[@]//.//}") \
         | sed 's#/R\$$##; s#/#.#g' | sort -u | grep -vx "$app_pkg" | paste -sd: - || true )

rm -rf "$GEN" && mkdir -p "$GEN"
# -m: package dirs under -J; --auto-add-overlay: later -S dirs may add new resources;
# no --non-constant-id: R fields stay 'final' so switch/case and annotations work.
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" \
  -F "$APK"

echo "android-res: R for $app_pkg${extra:+:$extra}; resources -> $APK"
