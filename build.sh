#!/bin/sh
# Builds the app, then starts MainActivity under Robolectric.
set -e
B=build
C=node_modules/@capacitor/android/capacitor/src/main
command -v aapt >/dev/null || { apt-get update; apt-get install -y aapt; }
npm ci
rm -rf $B
mkdir -p $B/gen $B/aar
{
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>app</groupId><artifactId>app</artifactId><version>1</version><dependencies>'
    printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>\n' $(echo \
        junit:junit:4.13.2:jar org.robolectric:robolectric:4.18.1:jar org.robolectric:android-all:14-robolectric-10818077:jar \
        androidx.appcompat:appcompat:1.4.2:aar androidx.coordinatorlayout:coordinatorlayout:1.2.0:aar \
        androidx.webkit:webkit:1.4.0:aar org.apache.cordova:framework:10.1.1:aar | tr : ' ')
    echo '</dependencies></project>'
} > $B/pom.xml
mvn -q -f $B/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
P= R=
for a in $B/lib/*.aar; do
    n=$B/aar/$(basename $a .aar)
    unzip -q $a -d $n
    [ -d $n/res ] || continue
    R="$R -S $n/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)"
done
sed -i 's/<id name/<item type="id" name/' $B/aar/*/res/values/*.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $R \
    -I $B/lib/android-all-*.jar -A src/main/assets -A $C/assets -F $B/app.ap_ -J $B/gen \
    --custom-package com.getcapacitor.android --extra-packages ${P#:}
CP=$(echo $B/lib/*.jar $B/aar/*/classes.jar | tr ' ' :)
javac -d $B/classes -cp $CP $(find src $C/java $B/gen -name '*.java')
java -cp $B/classes:src/test/resources:$CP org.junit.runner.JUnitCore it.lantenex.icbsa.MainActivityTest
