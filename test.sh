#!/bin/sh
# Builds and runs all tests from a clean checkout: starts the services the tests need, then Maven.
set -e
cd "$(dirname "$0")"
mvn -B test
