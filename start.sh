#!/bin/bash
# Starts the app: the server stand-in on 127.0.0.1, then IndexActivity under Robolectric (the
# AppStart class), which shows each tab in turn, prints the texts on screen and writes
# target/screens/<tab>.png.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
# a port file left by an earlier start must not be read before the new server truncates it
rm -f target/server.port
python3 stubs/api_server.py 0 > target/server.port &
server=$!
trap 'kill $server' EXIT
until grep -q PORT target/server.port 2>/dev/null; do sleep 0.2; done
export SHOPPINGGUIDE_API="http://127.0.0.1:$(awk '{print $2}' target/server.port)/"
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
