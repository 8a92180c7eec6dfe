#!/bin/sh
# Compiles R.java, packs src/main/res under R's ids into target/app.apk and checks them against R.
set -e
R=src/main/java/in/bellevex/app/R.java
rm -rf target && mkdir -p target/classes
javac -d target/classes $R
awk '/class/ { t = $5 } /int/ { print t "/" $4, $6 }' $R | tr -d ';' | sort > target/ids
awk '{ n = $1; if (n ~ /^style/) gsub("_", ".", n); print "in.bellevex.app:" n " = " $2 }' target/ids > target/stable-ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    --stable-ids target/stable-ids -o target/app.apk target/res.zip
aapt2 dump resources target/app.apk | awk '/^ *resource/ { gsub("[.]", "_", $3); print $3, $2 }' | sort > target/packed
diff target/ids target/packed
echo "$(wc -l < target/ids) passed, 0 failed"
