#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AARs that copy-dependencies left in
# target/aars, puts their classes on the class path (target/classes) and links the app's and the
# libraries' resources with Debian's aapt into target/resources.ap_, writing the libraries' R classes.
# The app's own R is the one in src/main/java, so aapt's R for the app's package is dropped.
set -euo pipefail
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/generated-sources/r
res=()
pkgs=()
for f in $t/aars/*.aar; do
    d=$t/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qqo "$j" -d $t/classes
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $t/generated-sources/r -F $t/resources.ap_
rm -rf $t/generated-sources/r/com/dorrorel
