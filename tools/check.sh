#!/usr/bin/env bash
# Compile check without Maven, safe to run by several people at once: compiles the included app sources (the pom's
# app.excludes list; with --include-all every file under src/main/java) + stubs/ into OUTDIR/classes, against the
# class path and precompiled R classes that the last `mvn` run wrote to target/android. kotlinc first, then javac
# (which runs even when kotlinc fails; Kotlin classes are then missing). Prints all errors; exits 1 on any.
#   bash tools/check.sh OUTDIR [--include-all]
set -uo pipefail
[ $# -ge 1 ] || { echo "usage: bash tools/check.sh OUTDIR [--include-all]" >&2; exit 2; }
root=$(cd "$(dirname "$0")/.." && pwd)
out=$(mkdir -p "$1" && cd "$1" && pwd)
cpfile=$root/target/android/classpath.txt
[ -f "$cpfile" ] || { echo "no $cpfile: run mvn test (or mvn compile) once first" >&2; exit 2; }
java "$root/tools/AndroidBuild.java" sources "$root" "$out" ${2:-} || exit 2
rm -rf "$out/classes" && mkdir -p "$out/classes"
cp=$(cat "$cpfile")
status=0
if [ -s "$out/kotlin-sources.txt" ]; then
  echo "== kotlinc ($(grep -c '\.kt$' "$out/kotlin-sources.txt") Kotlin files)"
  java -Xmx3g -cp "$(cat "$out/kotlinc-classpath.txt")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -d "$out/classes" -classpath "$cp" -jvm-target 17 -no-stdlib -no-reflect -nowarn \
    -Xnullability-annotations=@android.annotation:warn @"$out/kotlin-sources.txt" 2>&1 || status=1
fi
if [ -s "$out/java-sources.txt" ]; then
  echo "== javac ($(wc -l < "$out/java-sources.txt") Java files)"
  javac -d "$out/classes" -cp "$out/classes:$cp" --release 17 -encoding UTF-8 -proc:none -nowarn -Xmaxerrs 100000 \
    @"$out/java-sources.txt" 2>&1 || status=1
fi
[ $status = 0 ] && echo "== OK" || echo "== FAILED"
exit $status
