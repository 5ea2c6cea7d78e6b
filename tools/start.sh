#!/usr/bin/env bash
# Starts the app in Robolectric, its host, against the stand-in server of stubs/ (see README).
# The native graphics runtime that draws target/screen.png exists for x86_64 only.
cd "$(dirname "$0")/.."
args=""
if [ "$(uname -m)" = x86_64 ]; then args="-Drobolectric.graphicsMode=NATIVE"; fi
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "-Dlauncher.args=$args" | grep -E "^(Activity|Fragment|Text|Screen):|Tests run:|ERROR"
