#!/usr/bin/env bash
# Build step the pom runs for the Android parts that Maven has no plugin for here:
#   unpack - unzips each AAR that Maven copied to target/android-deps (test-deps) and puts its classes
#            on the class path; the androidx.lifecycle/arch.core classes wait in target/arch-in for jarjar
#   link   - adds the renamed target/arch.jar, then makes R (app and libraries) and resources.ap_ with aapt
set -euo pipefail
cd "$(dirname "$0")/target"
case "$1" in
unpack)
    rm -rf aars test-aars arch-in && mkdir -p aars test-aars arch-in classes test-classes
    for aar in android-deps/*.aar test-deps/*.aar; do
        [ -f "$aar" ] || continue
        name=$(basename "$aar" .aar)
        case "$aar" in test-deps/*) dir=test-aars/$name out=test-classes ;; *) dir=aars/$name out=classes ;; esac
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] || continue
            case "$name" in
                androidx.lifecycle.*|androidx.arch.core.*) cp "$jar" "arch-in/$name-$(basename "$jar")" ;;
                *) unzip -qo "$jar" -x 'META-INF/*' -d "$out" ;;
            esac
        done
    done
    for jar in android-deps/androidx.lifecycle.*.jar android-deps/androidx.arch.core.*.jar; do
        [ -f "$jar" ] && cp "$jar" arch-in/
    done
    ;;
link)
    unzip -qo arch.jar -x 'META-INF/*' -d classes
    res=(-S ../src/main/res) packages=()
    for dir in aars/*/; do
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    done
    mkdir -p generated-sources/r android
    aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
        -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F android/resources.ap_ \
        "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")"
    ;;
esac
