#!/usr/bin/env bash
# Copies the sources that the build compiles: SRC (src/main/java or src/test/java) less the paths in LIST.
# LIST: one path a line, relative to SRC, then the reason; a path ending in / is a folder and
# everything under it; blank lines and lines starting with # are skipped. A test file XTest.kt goes
# with X.kt / X.java: it is left out while they are "not yet compiled" (not when they are a duplicate).
# Usage: stage-sources.sh SRC OUT LIST
set -euo pipefail
src=$1 out=$2 list=$3
rm -rf "$out"; mkdir -p "$out"
cd "$src"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort |
  awk -v list="$list" '
    BEGIN { while ((getline line < list) > 0) { if (line ~ /^[ \t]*(#|$)/) continue; split(line, f, /[ \t]+/); ex[++n] = f[1]; pending[n] = (line ~ /not yet compiled/) } }
    { base = $0; sub(/Tests?\.(kt|java)$/, "", base)
      for (i = 1; i <= n; i++) { e = ex[i]
        if ($0 == e || (pending[i] && (base ".kt" == e || base ".java" == e)) || (substr(e, length(e)) == "/" && index($0, e) == 1)) next }
      print }' > "$out/.staged-files"
tar -cf - -T "$out/.staged-files" | tar -xf - -C "$out"
echo "stage-sources: $(wc -l < "$out/.staged-files") source files staged, $(grep -cvE '^[[:space:]]*(#|$)' "$list") paths excluded"
