#!/usr/bin/env bash
# Starts the game server stand-in and the game; the stand-in ends with the game.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CLASSPATH="target/classes:$(cat target/classpath.txt)"
java -cp "$CLASSPATH" com.rentaro.server.GameServerStandIn &
SERVER=$!
trap 'kill $SERVER' EXIT
java -cp "$CLASSPATH" com.rentaro.desktop.DesktopLauncher
