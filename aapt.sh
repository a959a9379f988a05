#!/bin/bash
# Unpacks the AARs, then builds the resource package and R classes with aapt.
set -e
cd target
c=../node_modules/@capacitor/android/capacitor/src/main
for a in dependency/*.aar; do
d=${a%.aar}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d classes
done
sed -i 's/<id name/<item type="id" name/' dependency/*/res/values/values.xml
rm -rf assets
mkdir -p assets r
cp -r ../src/main/assets/. $c/assets/. assets
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res -S $c/res $(printf -- '-S %s ' dependency/*/res) -A assets -F app.apk -J r --custom-package com.getcapacitor.android --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.coordinatorlayout:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate
