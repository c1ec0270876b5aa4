#!/bin/sh
# Starts a main class of the build: ./run.sh <main class> [args...]
# The working directory is target/, one level below the root, so the code's ../etc/... is etc/.
# Extra JVM options go in JAVA_OPTS.
root=$(cd "$(dirname "$0")" && pwd)
[ -f "$root/target/classpath.txt" ] || (cd "$root" && mvn -q -B -DskipTests compile) || exit 1
cd "$root/target" && exec java -Dfile.encoding=UTF-8 -Dlog4j.configuration=file:../etc/log4j.properties \
  $JAVA_OPTS -cp "classes:$(cat classpath.txt)" "$@"
