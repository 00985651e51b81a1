#!/usr/bin/env python3
"""Makes the databases bundled in src/main/assets (run: python3 src/main/assets-src/make_dbs.py).

- wordtest_new.db: table wt_pt_testclass, the word courses (one row each). The app adds a row when a
  course download finishes (UpdateManager.insertTestClass); the server's course catalogue wt_server.db
  (updbNew) has the same table, read by column position (CursorMapper.toServerTest).
- newword.db: the new-word book. newword (read by position in CursorMapper.toNewWord, written by the
  study screens) and newword_class with the default class id 1 "默认分类".

The app keeps its databases with the first bytes of the header swapped ("SQLite" -> "litesq",
LocalDataManager.encryptDbHeader on every close, undone on every open), so the files are written in
that form too. stubs/server/courses/make_courses.py uses the same helpers for the course files."""
import os
import sqlite3

HERE = os.path.dirname(os.path.abspath(__file__))
ASSETS = os.path.join(HERE, '..', 'assets')

# test_id (also the course key: directory <key>/, file <key>/<test_id>.db, download <key>.zip),
# test_name, totalwords, totalgates, description, file_name, price (tenths of a yuan, 0 = free), version
COURSES = [
    (100001, '中学生单词本', 8, 2, '中学阶段常用单词', '100001.zip', 0, 1),
    (100002, '商务英语单词本', 8, 2, '商务场合常用单词', '100002.zip', 30, 1),
]

TESTCLASS = ('create table wt_pt_testclass (test_id integer, test_name text, totalwords integer, '
             'totalgates integer, description text, file_name text, price integer, version integer, '
             'gfan integer)')


def swap_header(path):
    with open(path, 'r+b') as f:
        head = f.read(15)
        f.seek(0)
        f.write(head.replace(b'SQLite', b'litesq'))


def make_db(path, statements, rows):
    """statements: schema SQL; rows: (insert SQL, list of parameter tuples)."""
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    for s in statements:
        db.execute(s)
    for sql, params in rows:
        db.executemany(sql, params)
    db.commit()
    db.execute('vacuum')
    db.close()
    swap_header(path)


def catalogue(path, courses=COURSES):
    make_db(path, [TESTCLASS], [(
        'insert into wt_pt_testclass values (?,?,?,?,?,?,?,?,0)', courses)])


def main():
    catalogue(os.path.join(ASSETS, 'wordtest_new.db'))
    make_db(os.path.join(ASSETS, 'newword.db'), [
        'create table newword (id integer primary key autoincrement, w_id integer, test_id integer, '
        'sever_id integer, word_name text, class_id integer, error_count integer default 0, '
        'state integer default 0, word_pho text, word_example text, time text, family_rank integer, '
        'user_id integer)',
        'create table newword_class (id integer primary key autoincrement, user_id text, '
        'class_name text, sever_id integer)',
    ], [('insert into newword_class (id, user_id, class_name, sever_id) values (?,?,?,?)',
         [(1, '1', '默认分类', 0)])])


if __name__ == '__main__':
    main()
