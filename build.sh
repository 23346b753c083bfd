#!/bin/sh
set -e
command -v aapt >/dev/null || { apt-get update && apt-get install -y aapt android-framework-res; }
mkdir -p target/res/values
awk 'BEGIN{print "<resources>"} / class /{t=$5} /=/{split($4,a,/[=;]/); print "<public type=\""t"\" name=\""a[1]"\" id=\""a[2]"\" />"} END{print "</resources>"}' \
  src/main/java/com/brilatia/nagarp/R.java >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res \
  -I "$(dpkg -L android-framework-res | grep 'apk$')" -F target/resources.ap_
mvn -B test
