#!/usr/bin/env bash
# Stand-in support: installs (where missing) and starts the MariaDB that the replacement Fishbowl server keeps its data
# in, with case-insensitive table names as on Fishbowl's own MySQL, and the user fishbowl/fishbowl for databases fb*.
set -euo pipefail
if ! command -v mariadbd >/dev/null && [ ! -x /usr/sbin/mariadbd ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
conf=/etc/mysql/mariadb.conf.d/99-fishbowl.cnf
if [ ! -f "$conf" ]; then
  printf '[mysqld]\nlower_case_table_names=1\n' > "$conf"
  service mariadb stop >/dev/null 2>&1 || true
fi
mariadb -e 'SELECT 1' >/dev/null 2>&1 || service mariadb start
mariadb -e "CREATE USER IF NOT EXISTS 'fishbowl'@'localhost' IDENTIFIED BY 'fishbowl';
            GRANT ALL PRIVILEGES ON \`fb%\`.* TO 'fishbowl'@'localhost';"
