#!/usr/bin/env bash
# Starts the backend stand-in with the sample state (one child), then the app in Robolectric the way
# Android starts it: the Application from the manifest, then the launcher activity (src/test/.../StartApp.kt).
# Prints each screen's texts and saves a PNG of each in target/start/ (Robolectric's native graphics).
#   ./start.sh                                        the first screen
#   ./start.sh K7Q2M9X4B,Kid,parent@example.com       then log in as the sample child and show what follows
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8090}
mkdir -p target
rm -f target/backend-standin.log
java --source 17 stubs/backend/BackendStandIn --state stubs/backend/sample-state.json \
  --posts target/backend-posts --port "$PORT" > target/backend-standin.log 2>&1 &
STANDIN=$!
trap 'kill $STANDIN 2>/dev/null || true' EXIT
until grep -q 'listening on' target/backend-standin.log; do
  kill -0 $STANDIN 2>/dev/null || { cat target/backend-standin.log; exit 1; }
  sleep 0.2
done
# Robolectric's native graphics draw the PNGs; GRAPHICS_MODE=LEGACY skips them where they cannot load.
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dchildapp.apiBaseUrl="http://127.0.0.1:$PORT/" -Dstart.login="${1:-}" \
  -Drobolectric.graphicsMode="${GRAPHICS_MODE:-NATIVE}" -Dstart.out="$PWD/target/start"
